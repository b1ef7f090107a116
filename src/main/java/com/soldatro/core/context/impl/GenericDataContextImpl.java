/*
 * Shared base for media data contexts. At construction it builds two lookup tables that map screen
 * widths and screen sizes to folder names; folder lookups are answered from these tables, and all
 * their folder values can be listed. Subclasses supply spaceName and their own isManaged. Each
 * instance owns its own tables, which nothing changes after the constructor.
 */
package com.soldatro.core.context.impl;

import com.soldatro.core.context.IMediaDataContext;
import com.soldatro.core.domain.model.ScreenSize;
import com.soldatro.core.domain.model.ScreenWidth;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;

public abstract class GenericDataContextImpl implements IMediaDataContext {

    /**
     * Six width constants, each mapped to its own folder name.
     */
    private HashMap<ScreenWidth, String> widthFolders;

    /**
     * Three size constants share the folder "xlarge", so this table holds six keys but only four
     * distinct values.
     */
    private HashMap<ScreenSize, String> folders;

    public GenericDataContextImpl() {
        this.widthFolders = new HashMap<ScreenWidth, String>();
        this.widthFolders.put(ScreenWidth.STATION_1280, "sw1280");
        this.widthFolders.put(ScreenWidth.STATION_1024, "sw1024");
        this.widthFolders.put(ScreenWidth.TABLET10_720, "sw720");
        this.widthFolders.put(ScreenWidth.TABLET7_600, "sw600");
        this.widthFolders.put(ScreenWidth.TWEENER_TABLET_480, "sw480");
        this.widthFolders.put(ScreenWidth.PHONE_SCREEN_320, "sw320");
        // Screen Size Folder
        this.folders = new HashMap<ScreenSize, String>();
        this.folders.put(ScreenSize.XXXLARGE, "xlarge");
        this.folders.put(ScreenSize.XXLARGE, "xlarge");
        this.folders.put(ScreenSize.XLARGE, "xlarge");
        this.folders.put(ScreenSize.LARGE, "large");
        this.folders.put(ScreenSize.NORMAL, "normal");
        this.folders.put(ScreenSize.SMALL, "small");
    }

    /*
     * (non-Javadoc)
     * @see com.soldatro.core.context.IMediaDataContext#getFolderName(com.soldatro.core.domain.model.ScreenSize)
     */
    @Override
    public String getFolderName(ScreenSize type) {
        // Null input returns null, as does any size without an entry in the table.
        return (type != null) ? folders.get(type) : null;
    }

    /*
     * (non-Javadoc)
     * @see com.soldatro.core.context.IMediaDataContext#getFolderName(com.soldatro.core.domain.model.ScreenWidth)
     */
    @Override
    public String getFolderName(ScreenWidth width) {
        return (width != null) ? widthFolders.get(width) : null;
    }

    /*
     * (non-Javadoc)
     * @see com.soldatro.core.context.IMediaDataContext#isManaged(java.lang.Class)
     */
    @Override
    public boolean isManaged(Class<?> clazz) {
        // Returns false for every class, so a subclass that does not override this manages
        // nothing.
        return false;
    }

    /*
     * (non-Javadoc)
     * @see com.soldatro.core.context.IMediaDataContext#spaceFolderManaged()
     */
    @Override
    public String[] spaceFolderManaged() {
        // Values are appended without removing duplicates, size folders first. The array therefore
        // has twelve entries, with "xlarge" three times, and the order inside each group follows
        // HashMap iteration.
        Collection<String> sizeFolderNames = folders.values();
        Collection<String> widthFolderNames = widthFolders.values();
        Collection<String> result = new LinkedList<String>();
        result.addAll(sizeFolderNames);
        result.addAll(widthFolderNames);
        return result.toArray(new String[result.size()]);
    }
}
