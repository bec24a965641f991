/*
 * Shows the game screen by inflating the activity_main layout when the activity is created, and
 * holds no other state.
 */
package com.evvilia.game;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The game screen that SetActivity opens.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
