/*
 * Plays short bundled audio clips from a set of buttons. onCreate first inflates the layout. Then,
 * for each clip, it creates a MediaPlayer from a raw resource, finds the button for that clip by
 * id, and attaches a click listener that calls start on that player. At the end of onCreate every
 * player goes into the players array. onDestroy later walks that array and releases each player
 * before the superclass teardown. The array is the only state the two lifecycle methods share, so
 * onDestroy depends on onCreate having completed.
 */
package privaren.numeriquesoundboard;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Holds one MediaPlayer per clip for the activity's whole life. Each player is prepared once up
 * front rather than on each tap, so a press only has to call start.
 */
public class MainActivity extends AppCompatActivity {

    /** The players that onCreate makes, released in onDestroy. */
    private MediaPlayer[] players;

    /**
     * Each player created here holds its decoder until onDestroy releases it, so a new clip's
     * player must also be added to players at the end.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, because until then the
        // activity has no view hierarchy and each lookup would return null.
        setContentView(R.layout.activity_main);

        // MediaPlayer.create both loads and prepares the raw clip, so the player can start as soon
        // as its button is wired. The local is final because the anonymous listener below captures
        // it.
        final MediaPlayer bienvenueAuxDamesPlayer = MediaPlayer.create(this, R.raw.sb_bienvenue_aux_dames);
        Button BienvenueAuxDames = (Button)findViewById(R.id.play_bienvenue_aux_dames);
        // Each listener holds a reference to only its own player, so clips on different buttons
        // can sound at the same time, each through its separate player.
        BienvenueAuxDames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Under MediaPlayer's state rules, start has no effect on a player that is already
                // playing, and on a player that has finished it plays again from the beginning. So
                // a second tap during a clip does not restart it, but a tap after it ends replays
                // it.
                bienvenueAuxDamesPlayer.start();
            }
        });

        // Same three steps as the block above: create the player from an sb_ raw resource, look up
        // its play_ button by id, and attach a listener that starts it. A resource and its button
        // are paired only by being written together in one block like this.
        final MediaPlayer bienveninInDinPlayer = MediaPlayer.create(this, R.raw.sb_bienvenin_in_din);
        Button BienveninInDin = (Button)findViewById(R.id.play_bienvenin_in_din);
        BienveninInDin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bienveninInDinPlayer.start();
            }
        });

        final MediaPlayer cestLheureDesDamesPlayer = MediaPlayer.create(this,R.raw.sb_cest_lheure_des_dames);
        Button CestLheureDesDames = (Button)findViewById(R.id.play_cest_lheure_des_dames);
        CestLheureDesDames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cestLheureDesDamesPlayer.start();
            }
        });

        final MediaPlayer ouiPlayer = MediaPlayer.create(this, R.raw.sb_oui);
        Button Oui = (Button)findViewById(R.id.play_oui);
        Oui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ouiPlayer.start();
            }
        });

        final MediaPlayer nonPlayer = MediaPlayer.create(this,R.raw.sb_non);
        Button Non = (Button) findViewById(R.id.play_non);
        Non.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nonPlayer.start();
            }
        });

        final MediaPlayer saisPasPlayer = MediaPlayer.create(this,R.raw.sb_sais_pas);
        Button SaisPas = (Button)findViewById(R.id.play_sais_pas);
        SaisPas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saisPasPlayer.start();
            }
        });

        final MediaPlayer queTuPensesPlayer = MediaPlayer.create(this,R.raw.sb_que_tu_penses);
        Button que_tu_penses = (Button)findViewById(R.id.play_que_tu_penses);
        que_tu_penses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queTuPensesPlayer.start();
            }
        });

        final MediaPlayer ahPasMalSurPlayer = MediaPlayer.create(this,R.raw.sb_ah_pas_mal_sur);
        Button ah_pas_mal_sur = (Button)findViewById(R.id.play_ah_pas_mal_sur);
        ah_pas_mal_sur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ahPasMalSurPlayer.start();
            }
        });

        final MediaPlayer desFoisCaMarcheDesFoisCaMarchePasPlayer = MediaPlayer.create(this,R.raw.sb_des_fois_ca_marche_des_fois_ca_marche_pas);
        Button des_fois_ca_marche_des_fois_ca_marche_pas = (Button)findViewById(R.id.play_des_fois_ca_marche_des_fois_ca_marche_pas);
        des_fois_ca_marche_des_fois_ca_marche_pas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                desFoisCaMarcheDesFoisCaMarchePasPlayer.start();
            }
        });

        final MediaPlayer marchePasPlayer = MediaPlayer.create(this,R.raw.sb_marche_pas);
        Button marche_pas = (Button)findViewById(R.id.play_marche_pas);
        marche_pas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                marchePasPlayer.start();
            }
        });

        final MediaPlayer caMarchaisePlayer = MediaPlayer.create(this,R.raw.sb_ca_marchaise);
        Button ca_marchaise = (Button)findViewById(R.id.play_ca_marchaise);
        ca_marchaise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                caMarchaisePlayer.start();
            }
        });

        final MediaPlayer jeLaiBrisaPlayer = MediaPlayer.create(this,R.raw.sb_je_lai_brisa);
        Button je_lai_brisa = (Button)findViewById(R.id.play_je_lai_brisa);
        je_lai_brisa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jeLaiBrisaPlayer.start();
            }
        });

        final MediaPlayer binSiYSenVaPlayer = MediaPlayer.create(this, R.raw.sb_bin_si_y_sen_va);
        Button bin_si_y_sen_va = (Button)findViewById(R.id.play_bin_si_y_sen_va);
        bin_si_y_sen_va.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binSiYSenVaPlayer.start();
            }
        });

        final MediaPlayer bugPlayer = MediaPlayer.create(this,R.raw.sb_bug);
        Button bug = (Button) findViewById(R.id.play_bug);
        bug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bugPlayer.start();
            }
        });

        final MediaPlayer bonjourPlayer = MediaPlayer.create(this,R.raw.sb_bonjour);
        Button bonjour = (Button) findViewById(R.id.play_bonjour);
        bonjour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bonjourPlayer.start();
            }
        });

        final MediaPlayer lvPlayer = MediaPlayer.create(this,R.raw.sb_lv);
        Button lv = (Button) findViewById(R.id.play_lv);
        lv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lvPlayer.start();
            }
        });

        final MediaPlayer estiLvPlayer = MediaPlayer.create(this,R.raw.sb_esti_lv);
        Button esti_lv = (Button) findViewById(R.id.play_esti_lv);
        esti_lv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                estiLvPlayer.start();
            }
        });

        final MediaPlayer cLaFauteALvPlayer = MediaPlayer.create(this,R.raw.sb_c_la_faute_a_lv);
        Button c_la_faute_a_lv = (Button) findViewById(R.id.play_c_la_faute_a_lv);
        c_la_faute_a_lv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cLaFauteALvPlayer.start();
            }
        });

        final MediaPlayer piLaOnEstTuVendrediPlayer = MediaPlayer.create(this,R.raw.sb_pi_la_on_est_tu_vendredi);
        Button pi_la_on_est_tu_vendredi = (Button) findViewById(R.id.play_pi_la_on_est_tu_vendredi);
        pi_la_on_est_tu_vendredi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                piLaOnEstTuVendrediPlayer.start();
            }
        });

        final MediaPlayer breakyBreakBreakPlayer = MediaPlayer.create(this, R.raw.sb_breaky_break_break);
        Button breaky_break_break = (Button) findViewById(R.id.play_breaky_break_break);
        breaky_break_break.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                breakyBreakBreakPlayer.start();
            }
        });

        final MediaPlayer kezminPlayer = MediaPlayer.create(this,R.raw.sb_kezmin);
        Button kezmin = (Button) findViewById(R.id.play_kezmin);
        kezmin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kezminPlayer.start();
            }
        });

        final MediaPlayer piLaYeTu4h30Player = MediaPlayer.create(this,R.raw.sb_pi_la_ye_tu_4h30);
        // This button is looked up as play_pi_la_on_est_tu_4h30 while its clip is
        // sb_pi_la_ye_tu_4h30, so the layout id and the raw resource name do not share wording
        // here. Match on these exact names when editing either resource.
        Button pi_la_ye_tu_4h30 = (Button) findViewById(R.id.play_pi_la_on_est_tu_4h30);
        pi_la_ye_tu_4h30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                piLaYeTu4h30Player.start();
            }
        });

        // The identifier contains a non-ASCII letter, which Java allows. The build must read the
        // source in an encoding that keeps it intact, since the same name is used again in the
        // players array.
        final MediaPlayer ouéePlayer = MediaPlayer.create(this,R.raw.sb_oueee);
        Button oueee = (Button) findViewById(R.id.play_oueee);
        oueee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ouéePlayer.start();
            }
        });

        // Built only after all players exist, and lists each of the 23 players created above
        // exactly once. Order carries no meaning, since onDestroy only releases them; a player
        // left out would keep its resources after the activity is gone.
        players = new MediaPlayer[] {bienvenueAuxDamesPlayer, bienveninInDinPlayer,
                cestLheureDesDamesPlayer, ouiPlayer, nonPlayer, saisPasPlayer, queTuPensesPlayer,
                ahPasMalSurPlayer, desFoisCaMarcheDesFoisCaMarchePasPlayer, marchePasPlayer,
                caMarchaisePlayer, jeLaiBrisaPlayer, binSiYSenVaPlayer, bugPlayer, bonjourPlayer,
                lvPlayer, estiLvPlayer, cLaFauteALvPlayer, piLaOnEstTuVendrediPlayer,
                breakyBreakBreakPlayer, kezminPlayer, piLaYeTu4h30Player, ouéePlayer};
    }

    @Override
    protected void onDestroy() {
        // Releases every player before calling the superclass teardown. No player here can be
        // started again afterwards, which matches the lifecycle because the buttons holding them
        // belong to this activity.
        for (MediaPlayer player : players) {
            player.release();
        }
        super.onDestroy();
    }
}
