package com.soldatro.application.player.infrastructure.process;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * SyncContentProvider class holds the "com.soldatro.datasync.provider" authority that the sync
 * adapter is bound to. The sync flows write the local database through the data sources directly,
 * so nothing is read or written through this provider.
 */
public class SyncContentProvider extends ContentProvider
{

    @Override
    public boolean onCreate()
    {
        // Returns true so the provider counts as loaded and the sync adapter can run under its
        // authority.
        return true;
    }

    @Override
    public String getType(Uri uri)
    {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        // Returns null because no data is read through this provider.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        // Delete and update report 0 affected rows, since nothing is stored here.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        return 0;
    }
}
