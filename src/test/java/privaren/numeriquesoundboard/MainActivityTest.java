/*
 * Tests MainActivity under Robolectric through Launcher's helpers. Before each test, the host's
 * media setup runs and a fresh activity is built, so every test starts with its own list of player
 * shadows. The tests check the button labels, which clip each press starts, that a second press
 * reuses its player and plays again, and that destroying the activity ends every player.
 */
package privaren.numeriquesoundboard;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The id names of every soundboard button; each test goes through them in this order.
     */
    private static final String[] BUTTONS = {
        "play_bienvenue_aux_dames", "play_bienvenin_in_din", "play_cest_lheure_des_dames",
        "play_oui", "play_non", "play_sais_pas", "play_que_tu_penses", "play_ah_pas_mal_sur",
        "play_des_fois_ca_marche_des_fois_ca_marche_pas", "play_marche_pas", "play_ca_marchaise",
        "play_je_lai_brisa", "play_bin_si_y_sen_va", "play_bug", "play_bonjour", "play_lv",
        "play_esti_lv", "play_c_la_faute_a_lv", "play_pi_la_on_est_tu_vendredi",
        "play_breaky_break_break", "play_kezmin", "play_pi_la_on_est_tu_4h30", "play_oueee",
    };

    private List<ShadowMediaPlayer> players;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() {
        // Must run before the activity is built: the duration provider and the create listener
        // have to be in place when the players are created.
        players = Launcher.hostPlayers();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private Button button(String id) {
        return (Button) Launcher.button(activity, id);
    }

    @Test
    public void opensWithEveryButtonLabelled() {
        assertEquals("Numérique Soundboard", activity.getSupportActionBar().getTitle());
        for (String id : BUTTONS) {
            assertTrue(id, button(id).isShown());
            assertFalse(id, button(id).getText().toString().isEmpty());
        }
        assertEquals("Ouéee", button("play_oueee").getText().toString());
    }

    @Test
    public void eachPressPlaysOnlyItsOwnClip() {
        for (String id : BUTTONS) {
            // Clip names follow the button ids, so "play_oui" gives "sb_oui"; the 4h30 button is
            // the only exception, and its clip is named differently.
            String clip = id.equals("play_pi_la_on_est_tu_4h30") ? "sb_pi_la_ye_tu_4h30" : id.replace("play_", "sb_");
            button(id).performClick();
            assertEquals(id, List.of(clip), Launcher.playing(activity, players));
            // Lets the clip end so that only one player is playing when the next press is checked.
            ShadowLooper.idleMainLooper(Launcher.CLIP_MILLIS, MILLISECONDS);
        }
    }

    @Test
    public void pressesReuseThePlayerAndPlayAgainAfterTheClipEnds() {
        button("play_oui").performClick();
        ShadowLooper.idleMainLooper(Launcher.CLIP_MILLIS, MILLISECONDS);
        assertEquals(Collections.emptyList(), Launcher.playing(activity, players));
        button("play_oui").performClick();
        assertEquals(List.of("sb_oui"), Launcher.playing(activity, players));
        // One player per button, even after two presses, so the second press created no new
        // player.
        assertEquals(BUTTONS.length, players.size());
    }

    @Test
    public void destroyReleasesEveryPlayer() {
        button("play_oui").performClick();
        // Runs the activity through its teardown; every player is then expected in the END state.
        controller.destroy();
        for (ShadowMediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }
    }
}
