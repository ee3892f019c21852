package com.telvolor.smsq.view.activity;

import androidx.appcompat.app.AppCompatActivity;

// A screen outside this part of the app: a bare navigation target.
public class CommitteeDetailsActivity extends AppCompatActivity {
}
