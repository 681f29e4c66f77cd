/*
 * Shows one exercise's text from the instructions string array, and back returns to the caller.
 * Two callers send different extras. The exercise list sends EXERCISE_ACT 2 with a position from 0
 * to 3, used as a direct index. The workout screen sends only HELP, its button count, and each
 * exercise shares one entry with the rest that follows it.
 */
package com.calrera.chestchallenge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class InstructionOverlayActivity extends Activity{
    private Button btnBack;
    private TextView instruction_textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.instruction_text_layout);
        instruction_textView = (TextView) findViewById(R.id.help_text);
        btnBack = (Button) findViewById(R.id.instruction_back_button);

        Intent mIntent = getIntent();
        int help_number = mIntent.getIntExtra("com.calrera.chestchallenge.HELP",0);
        int help_number_for_exercise_list = mIntent.getIntExtra("com.calrera.chestchallenge.HELPVIDEO",0);
        int activity_number = mIntent.getIntExtra("com.calrera.chestchallenge.EXERCISE_ACT",0);

        // Indexes 0 to 3 are read, so the array needs at least four entries, in the order sit-up,
        // crunch, leg raise, plank.
        String[] help_string = getResources().getStringArray(R.array.instructions);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // EXERCISE_ACT defaults to 0 when absent, so the workout screen's intent takes the else
        // branch.
        if (activity_number == 2){
            switch (help_number_for_exercise_list){
                case 0:
                    instruction_textView.setText(help_string[0]);
                    break;

                case 1:
                    instruction_textView.setText(help_string[1]);
                    break;

                case 2:
                    instruction_textView.setText(help_string[2]);
                    break;

                case 3:
                    instruction_textView.setText(help_string[3]);
                    break;

                default:
                    break;
            }
        }
        else {
            // Pairs of counts map to entries: 1 and 2 to 0, up to 7 and 8 to 3. For example, count
            // 6, the rest before the plank, still shows leg raise. Count 0, a tap before the
            // workout starts, hits default and leaves the layout text.
            switch (help_number){
                case 1:
                case 2:
                    instruction_textView.setText(help_string[0]);
                    break;

                case 3:
                case 4:
                    instruction_textView.setText(help_string[1]);
                    break;

                case 5:
                case 6:
                    instruction_textView.setText(help_string[2]);
                    break;

                case 7:
                case 8:
                    instruction_textView.setText(help_string[3]);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
