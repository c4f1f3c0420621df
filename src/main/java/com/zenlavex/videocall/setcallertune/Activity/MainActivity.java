/*
 * Launcher screen whose five buttons each start one top-level screen; open attaches a click
 * listener that starts the given activity class from this activity.
 */
package com.zenlavex.videocall.setcallertune.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenlavex.videocall.setcallertune.R;
import com.zenlavex.videocall.setcallertune.mynameringtone.activity.CreateRingtone;
import com.zenlavex.videocall.setcallertune.mynameringtone.activity.MyCreationActivity;

import f.l_2;

/**
 * The launcher: one button for each top screen.
 */
public class MainActivity extends l_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        open(R.id.btn_caller_tunes, CallerTuneActivity.class);
        open(R.id.btn_favourites, FavouriteActivity.class);
        open(R.id.btn_name_ringtone, CreateRingtone.class);
        open(R.id.btn_my_creations, MyCreationActivity.class);
        // The downloads button opens CreationActivity, the list of downloaded tunes.
        open(R.id.btn_downloads, CreationActivity.class);
    }

    /**
     * Call only after setContentView, because the button is looked up in the inflated layout.
     */
    public void open(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
