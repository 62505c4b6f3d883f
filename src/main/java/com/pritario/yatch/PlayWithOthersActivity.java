package com.pritario.yatch;

import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The game against the opponent that the menu's popup picked (opponent.opp). After each row the
 * player writes, the opponent plays one turn by itself with the same dice and rules; the higher
 * total wins, and a tie does not.
 */
public class PlayWithOthersActivity extends PlayActivity {
    ImageView ivoppdp;
    TextView tvoppname,tvoppbonus,tvopptotal;
    TextView[] opprows = new TextView[12];
    int[] opppoints = new int[12];
    boolean[] oppwritten = new boolean[12];
    int[] opp_ids = {R.id.oppscore1,R.id.oppscore2,R.id.oppscore3,R.id.oppscore4,R.id.oppscore5,R.id.oppscore6,
            R.id.oppscore7,R.id.oppscore8,R.id.oppscore9,R.id.oppscore10,R.id.oppscore11,R.id.oppscore12};

    @Override
    public void gettingid() {
        super.gettingid();
        ivoppdp = findViewById(R.id.oppdp);
        tvoppname = findViewById(R.id.oppnametv);
        tvoppbonus = findViewById(R.id.oppbonustv);
        tvopptotal = findViewById(R.id.opptotaltv);
        for (int i = 0; i < 12; i++) {
            opprows[i] = findViewById(opp_ids[i]);
        }
        findViewById(R.id.opphead).setVisibility(View.VISIBLE);
        findViewById(R.id.oppcol).setVisibility(View.VISIBLE);
        Cursor res = db.getopp(1);
        res.moveToFirst();
        int opp = Integer.parseInt(res.getString(1));
        res.close();
        ivoppdp.setImageResource(MainActivity.pics[opp]);
        tvoppname.setText(MainActivity.players[opp]);
    }

    /**
     * The opponent's turn: it throws all five dice, then twice more throws every die that does
     * not show its most frequent face, and writes the open row that scores most.
     */
    @Override
    void played() {
        int[] oppfaces = new int[5];
        throw_dice(oppfaces, new boolean[5], random);
        for (int k = 0; k < 2; k++) {
            throw_dice(oppfaces, holds(oppfaces), random);
        }
        int r = best_row(oppfaces, oppwritten);
        opppoints[r] = score(r, oppfaces);
        oppwritten[r] = true;
    }

    // The dice that show the most frequent face, the higher face on a tie.
    static boolean[] holds(int[] faces) {
        int[] count = new int[7];
        for (int f : faces) {
            count[f]++;
        }
        int most = 6;
        for (int f = 5; f >= 1; f--) {
            if (count[f] > count[most]) {
                most = f;
            }
        }
        boolean[] keep = new boolean[5];
        for (int i = 0; i < 5; i++) {
            keep[i] = faces[i] == most;
        }
        return keep;
    }

    // The open row that scores most for these dice, the first in row order on a tie.
    static int best_row(int[] faces, boolean[] written) {
        int best = -1;
        for (int r = 0; r < 12; r++) {
            if (!written[r] && (best < 0 || score(r, faces) > score(best, faces))) {
                best = r;
            }
        }
        return best;
    }

    @Override
    public void show() {
        super.show();
        show_column(opprows, tvoppbonus, tvopptotal, opppoints, oppwritten, null);
    }

    @Override
    boolean won(int total) {
        return total > total(opppoints);
    }

    @Override
    int stats_column() {
        return 4;
    }
}
