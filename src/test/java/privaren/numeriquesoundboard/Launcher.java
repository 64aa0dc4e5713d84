package privaren.numeriquesoundboard;

import static java.util.concurrent.TimeUnit.MILLISECONDS;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The start of the soundboard on this machine, where Robolectric is its host: launches
 * MainActivity, presses the buttons whose id names -Dpress gives (comma-separated), in that order,
 * prints the raw clip whose player each press started, and writes the screen to
 * target/soundboard.png. Its name is outside Surefire's test patterns, so the test run skips it:
 * mvn -q test -Dtest=Launcher -Dpress=play_oui,play_non
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    /** How long each clip plays here: the host has no decoder to read it from the file. */
    static final int CLIP_MILLIS = 1000;

    /**
     * The host's part, done before the activity is built: gives every clip a duration, without
     * which MediaPlayer.create returns null, and keeps the shadow of each player made.
     */
    static List<ShadowMediaPlayer> hostPlayers() {
        // Every data source gets the same one-second length and no preparation delay, so a started
        // clip ends after exactly CLIP_MILLIS of idling.
        ShadowMediaPlayer.setMediaInfoProvider(
                (DataSource source) -> new ShadowMediaPlayer.MediaInfo(CLIP_MILLIS, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // This fires once per player created, so it must be set before the activity is built, or
        // the players made at start are never seen.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        return players;
    }

    /** The raw clip names of the players that are playing now. */
    static List<String> playing(Activity activity, List<ShadowMediaPlayer> players) {
        List<String> clips = new ArrayList<>();
        for (ShadowMediaPlayer player : players) {
            // A clip that has run to its end leaves the STARTED state, so it drops out of this
            // list.
            if (player.getState() == ShadowMediaPlayer.State.STARTED) {
                clips.add(activity.getResources().getResourceEntryName(player.getSourceResId()));
            }
        }
        return clips;
    }

    /** The button whose id name is given, as the layout holds it. */
    static View button(Activity activity, String id) {
        View button = activity.findViewById(
                activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
        if (button == null) {
            throw new IllegalArgumentException("no button " + id);
        }
        return button;
    }

    @Test
    public void launch() throws IOException {
        List<ShadowMediaPlayer> players = hostPlayers();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no -Dpress the split gives one empty name, which is skipped, so only the screen is
        // written. Names are not trimmed.
        for (String id : System.getProperty("press", "").split(",")) {
            if (id.isEmpty()) {
                continue;
            }
            button(activity, id).performClick();
            System.out.println(id + " -> " + String.join(", ", playing(activity, players)));
            // The clip plays to its end before the next press.
            ShadowLooper.idleMainLooper(CLIP_MILLIS, MILLISECONDS);
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Real pixels come only from the NATIVE graphics mode set on the class.
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/soundboard.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/soundboard.png");
    }
}
