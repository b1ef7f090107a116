package com.soldatro.application.player;

/**
 * Base of the screens shown only to a signed in practicer, whose account comes with the intent.
 */
public abstract class SecureActivity extends AbstractCustomerActivity {
}
