package com.soldatro.core.context;

import com.soldatro.core.domain.model.ScreenSize;
import com.soldatro.core.domain.model.ScreenWidth;

/**
 * <p>
 * This context object define the manner for accessing a media wraps
 * </p>
 * 
 */
public interface IMediaDataContext extends IBoundedContext {

    /**
     * <p>
     * Define a text folder representing the suffix of the URL associated
     * </p>
     * 
     * @param size
     * @return
     */
    public String getFolderName(ScreenSize size);

    /**
     * <p>
     * Define a text folder representing the suffix of the URL associated
     * </p>
     * 
     * @param width
     * @return
     */
    public String getFolderName(ScreenWidth width);

    /**
     * <p>
     * Define the ability to identify if a class is responsible by the Edge Cache
     * </P>
     * 
     * @param clazz
     * @return
     */
    public boolean isManaged(Class<?> clazz);

    /**
     * <p>
     * Return the list of folder managed by the instance This list can be used to get exact resources
     * </p>
     * 
     * @return
     */
    public String[] spaceFolderManaged();

    /**
     * <p>
     * Offer the alias name of the edge cache space
     * </p>
     * 
     * @param prefix
     * @return
     */
    public String spaceName(String prefix);

}
