/*
 * Declares a Gson TypeToken subclass that captures ArrayList<OnlineAdsdata>, so the list's element
 * type survives erasure and JSON can be deserialized into typed ad entries.
 */
package ma.nameart.nameshadow.fancyname;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import ma.nameart.nameshadow.fancyname.models.OnlineAdsdata;

class AdsListTypeToken extends TypeToken<ArrayList<OnlineAdsdata>> {
    public AdsListTypeToken(){

    }

}
