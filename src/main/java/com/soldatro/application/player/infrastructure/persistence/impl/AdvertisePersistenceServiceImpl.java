/*
 * Supplies promotion content without reading any storage. Profiled requests get a fixed result,
 * and the public advertise is built in code from the requested locale's language.
 */
package com.soldatro.application.player.infrastructure.persistence.impl;

import com.soldatro.application.player.R;
import com.soldatro.application.player.infrastructure.persistence.AdvertisePersistenceService;
import com.soldatro.core.domain.model.profiling.UserAccountDTO;
import com.soldatro.core.domain.model.promotion.AdvertiseDTO;

import java.util.Locale;

public class AdvertisePersistenceServiceImpl implements AdvertisePersistenceService {

    @Override
    public int getProfiledAdvertise(final UserAccountDTO account) {
        // Every account, null included, yields -1 without any lookup.
        return -1;
    }

    @Override
    public AdvertiseDTO getPublicAdvertise(Locale l) {
        // A null locale falls back to English, so the English texts get filled in.
        if(l == null) l = Locale.ENGLISH;

        AdvertiseDTO advertise = new AdvertiseDTO();
        // Languages are compared by their three-letter ISO 639-2 code, so regional variants such
        // as en_US or fr_CA also match. Any other language leaves the three texts unset.
        if(l.getISO3Language().equals(Locale.ENGLISH.getISO3Language())){
            advertise.setCallToActionLabel("Participate");
            advertise.setDescribe("Join our community, give your opinion and select the next features of the application.");
            advertise.setLabel("It's you who do the choice");
        }

        if(l.getISO3Language().equals(Locale.FRENCH.getISO3Language())){
            advertise.setCallToActionLabel("Participer");
            advertise.setDescribe("Rejoignez notre communaut&#233;, donnez votre avis et choisissez les prochaines fonctions de l'application.");
            advertise.setLabel("C'est vous qui choisissez");
        }


        // The placeholder image is set whatever the language.
        advertise.setImageResourceId(R.drawable.publicity_placeholder);

        return advertise;
    }

}
