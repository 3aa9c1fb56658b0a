/*
 * Robolectric tests of Config: the language and night-mode strings and the cached Gson models for
 * both editions and the videos are written and read back, and keys are removed through
 * removeOrClearPerferance.
 */
package com.brivaza.news24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brivaza.news24.extra.Details;
import com.brivaza.news24.sh_prefrence.Config;
import com.brivaza.news24.ui.model.AllCatagoryModel;
import com.brivaza.news24.ui.model.CatagoryItemModel;
import com.brivaza.news24.ui.model.DailyVideoModel;
import com.google.gson.Gson;

import org.junit.Test;

/** What the app stores in the News24Pro preferences comes back, and missing keys read as empty. */
public class ConfigTest extends AppTestBase {

    @Test
    public void missingKeysReadAsEmptyValuesAndModels() {
        // Unset string keys read as empty strings, not null.
        assertEquals("", Config.getLanguage(app()));
        assertEquals("", Config.getNightMode(app()));
        // Unset model keys still give a model object whose data is null.
        assertNull(Config.getCategoryEnglishArray(app()).getData());
        assertNull(Config.getCategoryHindiArray(app()).getData());
        assertNull(Config.getCategoryViewPagerEnglishArray(app()).getData());
        assertNull(Config.getCategoryViewPagerHindiArray(app()).getData());
        assertNull(Config.getVideoSubCatArray(app()).getData());
    }

    @Test
    public void languageModeAndTheFourCachesRoundTripUnderTheirOwnKeys() {
        Config.setLanguage("hindi", app());
        Config.setNightMode("N", app());
        Gson gson = new Gson();
        // The JSON holds only some fields; the rest stay null or 0 after parsing.
        AllCatagoryModel english = gson.fromJson("{\"data\":[{\"id\":11,\"name\":\"India\",\"data\":[{\"id\":1001,\"title\":\"t\"}]}]}", AllCatagoryModel.class);
        AllCatagoryModel hindi = gson.fromJson("{\"data\":[{\"id\":21,\"name\":\"देश\"}]}", AllCatagoryModel.class);
        Config.setCategoryEnglishArray(app(), english);
        Config.setCategoryHindiArray(app(), hindi);
        Config.setCategoryViewPagerEnglishArray(app(), gson.fromJson("{\"data\":[{\"id\":1001,\"slug\":\"s\"}]}", CatagoryItemModel.class));
        // Storing null differs from never storing: the getter then returns null itself rather than
        // a model with null data.
        Config.setCategoryViewPagerHindiArray(app(), null);
        Config.setVideoSubCatArray(app(), gson.fromJson("{\"data\":[{\"duration\":65000,\"images\":[{\"src\":\"/v.png\"}]}]}", DailyVideoModel.class));

        assertEquals("hindi", Config.getLanguage(app()));
        assertEquals("N", Config.getNightMode(app()));
        assertEquals("India", Config.getCategoryEnglishArray(app()).getData().get(0).getName());
        // The nested post list survives the round trip, down to its id.
        assertEquals(1001, Config.getCategoryEnglishArray(app()).getData().get(0).getData().get(0).getId());
        assertEquals("देश", Config.getCategoryHindiArray(app()).getData().get(0).getName());
        assertEquals("s", Config.getCategoryViewPagerEnglishArray(app()).getData().get(0).getSlug());
        assertNull(Config.getCategoryViewPagerHindiArray(app()));
        assertEquals(65000, Config.getVideoSubCatArray(app()).getData().get(0).getDuration());
        assertEquals("/v.png", Config.getVideoSubCatArray(app()).getData().get(0).getImages().get(0).getSrc());

        // init runs first because removeOrClearPerferance takes only a key.
        Config.init(app());
        // Removing LANG leaves the night mode in place.
        Config.removeOrClearPerferance(Details.LANG);
        assertEquals("", Config.getLanguage(app()));
        assertEquals("N", Config.getNightMode(app()));
        // A key of a single space also empties the night mode, which removing LANG did not.
        Config.removeOrClearPerferance(" ");
        assertEquals("", Config.getNightMode(app()));
    }
}
