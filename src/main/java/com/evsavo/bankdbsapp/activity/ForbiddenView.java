/*
 * View half of the mute screen. It shows which user the mute applies to and offers nine mutually
 * exclusive duration items, storing the chosen duration in forbiddenTime. A click on any item goes
 * through onClicked to setSelectedItem, which clears every item, highlights the tapped one and
 * sets the matching duration. onAttach preselects the first item with 600, so from attach onward
 * getForbiddenTime returns a positive value. The activity reads this value when the user confirms.
 */
package com.evsavo.bankdbsapp.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.weight.ForbiddenTimeTextView;

import mvp.view.BaseView;

public class ForbiddenView extends BaseView{

    @BindView(R.id.tv_forbidden_with) TextView tvForbiddenWith;

    @BindView(R.id.forbidden_time_1) ForbiddenTimeTextView forbiddenItem1;
    @BindView(R.id.forbidden_time_2) ForbiddenTimeTextView forbiddenItem2;
    @BindView(R.id.forbidden_time_3) ForbiddenTimeTextView forbiddenItem3;
    @BindView(R.id.forbidden_time_4) ForbiddenTimeTextView forbiddenItem4;
    @BindView(R.id.forbidden_time_5) ForbiddenTimeTextView forbiddenItem5;
    @BindView(R.id.forbidden_time_6) ForbiddenTimeTextView forbiddenItem6;
    @BindView(R.id.forbidden_time_7) ForbiddenTimeTextView forbiddenItem7;
    @BindView(R.id.forbidden_time_8) ForbiddenTimeTextView forbiddenItem8;
    @BindView(R.id.forbidden_time_9) ForbiddenTimeTextView forbiddenItem9;

    /**
     * Duration handed to the activity; it is changed together with the highlighted item, so the
     * two stay paired.
     */
    private int forbiddenTime;

    public ForbiddenView(){
    }

    @Override
    public void onAttach(Activity b, View root) {
        super.onAttach(b, root);
        // This default must equal item 1's value in setSelectedItem so that the highlight and the
        // duration agree before any tap.
        forbiddenTime = 600;
        forbiddenItem1.setIsSelected(true);
    }

    public void setForbiddenWith(String forbiddenWith) {
        // The string resource is a format pattern whose single placeholder is filled with the user
        // name.
        tvForbiddenWith.setText(String.format(getString(R.string.forbidden_user_with),forbiddenWith));
    }



    /**
     * Clearing all nine items first leaves exactly one highlighted after any tag from 1 to 9.
     */
    private void setSelectedItem(int selectedTag){
        forbiddenItem1.setIsSelected(false);
        forbiddenItem2.setIsSelected(false);
        forbiddenItem3.setIsSelected(false);
        forbiddenItem4.setIsSelected(false);
        forbiddenItem5.setIsSelected(false);
        forbiddenItem6.setIsSelected(false);
        forbiddenItem7.setIsSelected(false);
        forbiddenItem8.setIsSelected(false);
        forbiddenItem9.setIsSelected(false);
        // Tags 1 to 9 map to rising durations; for example, tag 6 gives 25200. Any other tag
        // leaves every item cleared while forbiddenTime keeps its previous value.
        switch (selectedTag){
            case 1:
                forbiddenItem1.setIsSelected(true);
                forbiddenTime = 600;
                break;
            case 2:
                forbiddenItem2.setIsSelected(true);
                forbiddenTime = 1200;
                break;
            case 3:
                forbiddenItem3.setIsSelected(true);
                forbiddenTime = 1800;
                break;
            case 4:
                forbiddenItem4.setIsSelected(true);
                forbiddenTime = 3600;
                break;
            case 5:
                forbiddenItem5.setIsSelected(true);
                forbiddenTime = 7200;
                break;
            case 6:
                forbiddenItem6.setIsSelected(true);
                forbiddenTime = 25200;
                break;
            case 7:
                forbiddenItem7.setIsSelected(true);
                forbiddenTime = 86400;
                break;
            case 8:
                forbiddenItem8.setIsSelected(true);
                forbiddenTime = 259200;
                break;
            case 9:
                forbiddenItem9.setIsSelected(true);
                forbiddenTime = 604800;
                break;
            default:break;
        }
    }

    /**
     * Never zero after onAttach, because every branch that writes the field writes a positive
     * value.
     */
    public int getForbiddenTime(){
        return forbiddenTime;
    }

    @OnClick({R.id.forbidden_time_1,R.id.forbidden_time_2,R.id.forbidden_time_3,
            R.id.forbidden_time_4,R.id.forbidden_time_5,R.id.forbidden_time_6,
            R.id.forbidden_time_7,R.id.forbidden_time_8,R.id.forbidden_time_9})
    void onClicked(View view){
        // Maps each view id to its 1-based tag; the ids in @OnClick and these cases must list the
        // same nine views.
        switch (view.getId()){
            case R.id.forbidden_time_1:
                setSelectedItem(1);
                break;
            case R.id.forbidden_time_2:
                setSelectedItem(2);
                break;
            case R.id.forbidden_time_3:
                setSelectedItem(3);
                break;
            case R.id.forbidden_time_4:
                setSelectedItem(4);
                break;
            case R.id.forbidden_time_5:
                setSelectedItem(5);
                break;
            case R.id.forbidden_time_6:
                setSelectedItem(6);
                break;
            case R.id.forbidden_time_7:
                setSelectedItem(7);
                break;
            case R.id.forbidden_time_8:
                setSelectedItem(8);
                break;
            case R.id.forbidden_time_9:
                setSelectedItem(9);
                break;
            default:break;
        }
    }



}
