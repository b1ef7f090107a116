/*
 * Builds the SQL text for the image table and its file-name index from the column constants in
 * ImageCompositeReferential, so renaming a constant changes the schema as well. The table gets an
 * autoincrement _ID key, two NOT NULL text columns (media file name and presentation type), a blob
 * for the file bytes and nullable text columns for the rest. The index covers the file-name column
 * that the data source queries with "media_filename=?".
 */
package com.soldatro.infrastructure.persistence.query;

import com.soldatro.infrastructure.persistence.table.ImageCompositeReferential;

/**
 * Contains query constructor for master entity image composite.
 *
 */
public class ImageCompositeBaseQueryBundle {

    /**
     * Constructs the creation statement for
     * image composite table.
     *
     * @return The "create" statement.
     */
    public static String getCreateStatement () {

        // media_presentation_type is NOT NULL: getValues fills it with the description's class
        // name, which cursorToObject later passes to Class.forName to rebuild the description.
        // SUBJECT precedes TARGETED_SCREEN here, unlike in getAllTableColumns, which is harmless
        // because columns are read by name.
        return new StringBuffer()

                .append("CREATE TABLE ")
                .append(ImageCompositeReferential.TABLE_NAME)
                .append(" (")
                .append(ImageCompositeReferential._ID)
                .append(" integer primary key autoincrement, ")
                .append(ImageCompositeReferential.MEDIA_FILENAME)
                .append(" text not null,")
                .append(ImageCompositeReferential.TARGETED_SEX)
                .append(" text,")
                .append(ImageCompositeReferential.MIME_TYPE)
                .append(" text,")
                .append(ImageCompositeReferential.FILE_SOURCE)
                .append(" blob,")
                .append(ImageCompositeReferential.MEDIA_DESCRIPTION)
                .append(" text,")
                .append(ImageCompositeReferential.MEDIA_PRESENTATION_TYPE)
                .append(" text not null,")
                .append(ImageCompositeReferential.MEDIA_DESCRIPTION_LABEL)
                .append(" text,")
                .append(ImageCompositeReferential.MEDIA_DESCRIPTION_ISO3LANGUAGE)
                .append(" text,")
                .append(ImageCompositeReferential.SUBJECT)
                .append(" text,")
                .append(ImageCompositeReferential.TARGETED_SCREEN)
                .append(" text")
                .append(");")
                .toString();
    }

    /**
     *  Constructs the media file name index statement.
     *
     * @return The create index statement for image media filename.
     */
    public static String getMediaFileNameIndexCreateStatement() {

        // A plain CREATE INDEX fails if media_filename_index already exists, so it must run only
        // once, alongside table creation. The index is not unique, so duplicate file names remain
        // allowed.
        return new StringBuffer()

                .append("CREATE INDEX media_filename_index ON ")
                .append(ImageCompositeReferential.TABLE_NAME)
                .append(" (")
                .append(ImageCompositeReferential.MEDIA_FILENAME)
                .append(");")
                .toString();
    }
}
