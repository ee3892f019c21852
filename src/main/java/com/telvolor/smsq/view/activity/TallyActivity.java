/*
 * Activity that shows the KeyWord extra as a "#" title and hosts a DynamicStateFragment in
 * tally_content.
 */
package com.telvolor.smsq.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telvolor.smsq.R;
import com.telvolor.smsq.view.fragment.DynamicStateFragment;

/** Posts of one tag; DynamicStateFragment reads the KeyWord / CommunityId extras itself. */
public class TallyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tally);
        ((TextView) findViewById(R.id.tally_title)).setText("#" + getIntent().getStringExtra("KeyWord"));
        // After re-creation the fragment manager restores the fragment itself; adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.tally_content, new DynamicStateFragment()).commit();
        }
    }
}
