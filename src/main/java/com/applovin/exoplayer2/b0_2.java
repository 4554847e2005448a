package com.applovin.exoplayer2;

import android.database.Cursor;

import app.solralia.Pair;

import java.util.ArrayList;
import java.util.List;

import store.EventStore;

public final class b0_2 {
    /** Rows (_id, backend_name, priority, extras) → List of Pair(backend_name, priority). */
    public static final EventStore.Function r = input -> {
        Cursor cursor = (Cursor) input;
        List<Pair<String, Integer>> contexts = new ArrayList<>();
        while (cursor.moveToNext()) {
            contexts.add(new Pair<>(cursor.getString(1), cursor.getInt(2)));
        }
        return contexts;
    };
}
