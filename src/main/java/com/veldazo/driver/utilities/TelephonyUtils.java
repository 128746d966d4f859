package com.veldazo.driver.utilities;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.veldazo.driver.DriverApplication;
import com.veldazo.driver.R;

/**
 * The type Telephony utils.
 */
public class TelephonyUtils{
    /**
     * Check sim is available boolean.
     *
     * @return the boolean
     */
    public static boolean checkSimIsAvailable(){
        boolean isAvailable = false ;
        try{
            TelephonyManager telephonyManager = (TelephonyManager) DriverApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            // Any other SIM state, and any exception, leaves the result false.
            int simState = telephonyManager.getSimState();
            switch (simState) {
                case TelephonyManager.SIM_STATE_ABSENT:
                    isAvailable = false ;
                    break;
                case TelephonyManager.SIM_STATE_UNKNOWN:
                    isAvailable = false ;
                    break;
                case TelephonyManager.SIM_STATE_READY:
                    isAvailable = true ;
                    break;
            }
        }catch (Exception exp){
            // A failing telephony lookup is reported as no SIM instead of being thrown.
            exp.printStackTrace();
        }

        return isAvailable;
    }
    /**
     * Gets phone number.
     *
     * @param context the context
     * @return the phone number
     */
    public static String getPhoneNumber(Context context) {
        String realPhoneNumber;
        if (context == null)
            realPhoneNumber = "";
        else {
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            String checkNullRealPhoneNumber= telephonyManager.getLine1Number();
            if (TextUtils.isEmpty(checkNullRealPhoneNumber)){
                realPhoneNumber = "";
            }else {
                // Only a non-empty line number is reformatted; null or empty gives "".
                realPhoneNumber=reFormatPhoneNumber(telephonyManager.getLine1Number());
            }

        }
        return realPhoneNumber;
    }
    /**
     * Gets sim country code.
     *
     * @return the sim country code
     */
    public static String getSimCountryCode() {
        TelephonyManager telephonyManager = (TelephonyManager) DriverApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getSimCountryIso();
    }
    public static String getSimSerialNumber(){
        TelephonyManager telephonyManager = (TelephonyManager) DriverApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getSimSerialNumber();
    }
    public static String reFormatPhoneNumber(String phoneNumber){
        String prefix;
        // get country code from sim of device
        String countryCodeFromSim = getSimCountryCode();
        // check for number starts with "+"
        if(phoneNumber.startsWith("+")){
            // Every plus sign is removed, not only the leading one.
            phoneNumber = phoneNumber.replace("+","");
        }
        String[] countryCodesArray = DriverApplication.getInstance().getResources().getStringArray(R.array.country_codes);
        for (int i = 0; i < countryCodesArray.length; i++) {
            // Each entry is read as dialing code first, then ISO country code.
            String[] entry = countryCodesArray[i].split(",");
            // find the entry whose ISO code matches the SIM country
            if (entry[1].equalsIgnoreCase(countryCodeFromSim)){
                // the dialing code is the first field of the entry
                prefix = entry[0];
                // If the number doesn't start with the dialing code, the code replaces a leading
                // trunk zero, or goes in front of a number without one.
                if (!entry[0].equalsIgnoreCase(phoneNumber.substring(0, entry[0].length()))) {
                    // Example: dialing code "12" and number "0345" or "345" give "12345", since
                    // only a leading zero is dropped before prepending.
                    if (phoneNumber.startsWith("0")) phoneNumber = phoneNumber.substring(1, phoneNumber.length());
                    phoneNumber = prefix.concat(phoneNumber);
                }
                // Only the first matching entry applies; with no match the number returns with
                // just its plus signs stripped.
                break;
            }
        }
        return phoneNumber ;
    }
}
