package com.soldatro.core.domain.model.environment;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.MediaPresentation;
import com.soldatro.core.domain.model.Presentation;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * Classe de type (Value Object) <br>
 * <br>
 * 
 * Definition : A presentation for an equipment kind.
 * 
 */

@JsonTypeName("EquipmentPresentation")
public class EquipmentPresentation extends Presentation {

    /*******************************************************************************************************************
     * CONSTANTES
     ******************************************************************************************************************/

    private static final long serialVersionUID = 1L;

    /*******************************************************************************************************************
     * ATTRIBUTS
     ******************************************************************************************************************/

    /**
     * Les medias associes à la presentation
     */
    private Collection<MediaPresentation> medias;

    /*******************************************************************************************************************
     * Getter/Setter
     ******************************************************************************************************************/
    /**
     * Ajouter un media, en remplacant les medias identiques deja presents
     *
     * @param media
     */
    public void addMedia(MediaPresentation media) {
        // A null media is ignored. The list is created lazily as a Vector on the first add.
        if (media != null) {
            if (getMedias() == null) {
                setMedias(new Vector<MediaPresentation>());
            }

            // On scanne la version courante pour voir s'il n'y a pas un
            // doublon (media identique)
            Iterator<MediaPresentation> cibles = getMedias().iterator();
            // Duplicates are gathered first and removed after the scan, because removing during
            // iteration would throw ConcurrentModificationException.
            Collection<MediaPresentation> doublons = new Vector<MediaPresentation>();

            while (cibles.hasNext()) {
                // ---
                MediaPresentation other = cibles.next();

                // Si doublon
                if (other.getMediaFileName() != null && media.getMediaFileName() != null && other
                        .equals(media)) {
                    // Entries without a file name, or a new media without one, never count as
                    // duplicates and are simply appended.
                    doublons.add(other);
                }
            }

            // Eliminer les doublons
            if (!doublons.isEmpty()) {
                Iterator doublon = doublons.iterator();
                while (doublon.hasNext()) {
                    // Removal goes through MediaPresentation.equals, so each call drops the first
                    // equal entry.
                    getMedias().remove(doublon.next());
                }
            }

            // Injecter la nouvelle version
            getMedias().add(media);

        }

    }

    /**
     * @return the medias
     */
    public Collection<MediaPresentation> getMedias() {
        return medias;
    }

    /**
     * @param medias
     *            the medias to set
     */
    public void setMedias(Collection<MediaPresentation> medias) {
        this.medias = medias;
    }
}
