/*
 * Holds the nested toDrawerLeft callback, whose onShiftedIn method a listener implements.
 */
package com.veldazo.driver.uis.Home.HomeListener;

public interface HomeListener {

    public interface toDrawerLeft {

        void onShiftedIn();

    }

}
