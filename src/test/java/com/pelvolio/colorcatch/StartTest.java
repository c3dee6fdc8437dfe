/*
 * Checks under Robolectric that a first start shows the home screen and stores 5 hints and
 * language "en", and that a restart keeps a lowered hint count.
 */
package com.pelvolio.colorcatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvolio.colorcatch.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void freshInstallComesUpHomeWithDefaultHintsAndKeepsSpentHints() {
        assertTrue(Launch.screen(Launch.start()) instanceof HomeFragment);
        assertEquals(5, Launch.prefs().getInt("HINT"));
        assertEquals("en", Launch.prefs().getString("CURRENT_LANGUAGE"));

        // Spending hints down to 2 first means a restart that reseeded the default would fail the
        // last check.
        Launch.prefs().putInt("HINT", 2);
        assertTrue(Launch.screen(Launch.start()) instanceof HomeFragment);
        assertEquals(2, Launch.prefs().getInt("HINT"));
    }
}
