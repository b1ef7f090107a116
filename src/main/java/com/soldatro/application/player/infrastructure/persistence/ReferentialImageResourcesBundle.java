package com.soldatro.application.player.infrastructure.persistence;

/**
 * ReferentialImageResourcesBundle service offered to client.
 */
public interface ReferentialImageResourcesBundle
{
    /**
     * Each call may return a different asset name.
     */
    String getRandomAssetName();
}
