// Stand-in for the Firebase 2.x password sign-in server (GET /v2/<namespace>/auth/password), answering from accounts.json
// and from the accounts the hub stand-in registers (POST /stand-in/accounts {email, password, uid}, kept in memory).
'use strict';

const http = require('http');
const crypto = require('crypto');
const fs = require('fs');
const path = require('path');

const port = parseInt(process.argv[2] || '5056', 10);
const accountsFile = path.join(__dirname, 'accounts.json');
// Tokens are signed with a key made at start; the local database server checks no signature.
const signingKey = crypto.randomBytes(32);
const tokenLifetimeSeconds = 24 * 60 * 60;

function base64url(value) {
  return Buffer.from(value).toString('base64').replace(/=+$/, '').replace(/\+/g, '-').replace(/\//g, '_');
}

/**
 * Builds a signed JWT whose "d" claim holds the auth payload, as the database expects of a sign-in token.
 */
function createToken(auth, issuedAt, expires) {
  const header = base64url(JSON.stringify({ typ: 'JWT', alg: 'HS256' }));
  const claims = base64url(JSON.stringify({ v: 0, iat: issuedAt, exp: expires, d: auth }));
  const signature = crypto.createHmac('sha256', signingKey).update(header + '.' + claims).digest('base64')
    .replace(/=+$/, '').replace(/\+/g, '-').replace(/\//g, '_');
  return header + '.' + claims + '.' + signature;
}

// Accounts added by the hub stand-in since the start.
const addedAccounts = [];

function readAccounts() {
  return JSON.parse(fs.readFileSync(accountsFile, 'utf8')).concat(addedAccounts);
}

// Keeps an account the hub registered; answers 400 unless it has an e-mail, a password and a uid.
function addAccount(request, response) {
  let text = '';
  request.on('data', (chunk) => { text += chunk; });
  request.on('end', () => {
    let account = null;
    try { account = JSON.parse(text); } catch (e) { account = null; }
    const valid = account && [account.email, account.password, account.uid].every((value) => typeof value === 'string' && value !== '');
    if (valid) {
      addedAccounts.push({ email: account.email, password: account.password, uid: account.uid });
    }
    console.log('POST /stand-in/accounts email=' + (account && account.email) + ' -> ' + (valid ? 'added' : 'refused'));
    response.writeHead(valid ? 200 : 400, { 'Content-Type': 'application/json; charset=utf-8' });
    response.end(JSON.stringify(valid ? { uid: account.uid } : { error: 'email, password and uid are required' }));
  });
}

function signIn(email, password) {
  const account = readAccounts().find((candidate) => candidate.email.toLowerCase() === String(email || '').toLowerCase());
  if (!account) {
    return { error: { code: 'INVALID_USER', message: 'The specified user does not exist.' } };
  }
  if (account.password !== password) {
    return { error: { code: 'INVALID_PASSWORD', message: 'The specified password is incorrect.' } };
  }
  const issuedAt = Math.floor(Date.now() / 1000);
  const expires = issuedAt + tokenLifetimeSeconds;
  const auth = { provider: 'password', uid: account.uid };
  return {
    token: createToken(auth, issuedAt, expires),
    uid: account.uid,
    provider: 'password',
    expires: expires,
    auth: auth,
    password: {
      email: account.email,
      isTemporaryPassword: false,
      profileImageURL: ''
    }
  };
}

const server = http.createServer((request, response) => {
  const url = new URL(request.url, 'http://127.0.0.1');
  if (request.method === 'POST' && url.pathname === '/stand-in/accounts') {
    addAccount(request, response);
    return;
  }
  const match = /^\/v2\/[^/]+\/auth\/password$/.exec(url.pathname);
  let status = 200;
  let body;
  if (request.method !== 'GET' || !match) {
    status = 404;
    body = { error: { code: 'UNKNOWN_ERROR', message: 'Unknown request ' + request.method + ' ' + url.pathname } };
  } else {
    body = signIn(url.searchParams.get('email'), url.searchParams.get('password'));
  }
  console.log(request.method + ' ' + url.pathname + ' email=' + url.searchParams.get('email') + ' -> ' + (body.error ? body.error.code : 'uid ' + body.uid));
  response.writeHead(status, { 'Content-Type': 'application/json; charset=utf-8' });
  response.end(JSON.stringify(body));
});

server.listen(port, '127.0.0.1', () => {
  console.log('Password sign-in stand-in listening on http://127.0.0.1:' + port + '/');
});
