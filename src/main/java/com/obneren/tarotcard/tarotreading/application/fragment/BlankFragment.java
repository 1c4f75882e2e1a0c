/*
 * Displays the fragment_blank layout and has no other behaviour. When the fragment was created
 * with an arguments bundle, onCreate reads the param1 and param2 strings from it, and each is null
 * if its key is absent.
 */
package com.obneren.tarotcard.tarotreading.application.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.obneren.tarotcard.tarotreading.application.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class BlankFragment extends Fragment
{


    public BlankFragment()
    {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            String param1 = getArguments().getString("param1");
            String param2 = getArguments().getString("param2");
        }
    }

    /**
     * Inflates with attachToRoot false because the fragment manager adds the returned view to the
     * container itself. The container is passed only so the layout gets its layout params.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater ,
            ViewGroup container ,
            Bundle savedInstanceState
    )
    {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_blank , container , false);

    }


    @Override
    public Context getContext()
    {
        return super.getContext();
    }
}
