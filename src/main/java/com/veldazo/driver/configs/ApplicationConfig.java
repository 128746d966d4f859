/*
 * Supplies fixed lookup data: a shared list of mobile operators looked up by position, the
 * available languages, and a default gamification record. Only the operator list is one shared
 * instance; the languages, English language and gamification objects are built anew on each call.
 */
package com.veldazo.driver.configs;

import com.veldazo.driver.models.entities.Gamification;
import com.veldazo.driver.models.entities.Language;
import com.veldazo.driver.models.entities.Operator;

import java.util.Arrays;
import java.util.List;

public class ApplicationConfig {
    public static List<Operator> getOperators() {
        return operators;
    }

    /**
     * Returns null rather than throwing for any position outside 0 to size minus one; with four
     * operators, get(4) or get(-1) gives null.
     */
    public static Operator get(int position) {
        if (position < 0 || position >= operators.size()) {
            return null;
        }

        return operators.get(position);
    }

    /**
     * Arrays.asList gives a fixed-size list, so add or remove on the list from getOperators throws
     * UnsupportedOperationException.
     */
    private static List<Operator> operators = Arrays.asList(
            new Operator("Telkomsel", "+628118461234"),
            new Operator("Indosat", "+6281510001234"),
            new Operator("XL", "+628170231234"),
            new Operator("Smartfren", "+628888008820")
    );

    public static List<Language> getLanguages() {
        return Arrays.asList(
                new Language("en", "English"),
                new Language("in", "Indonesia")
        );
    }

    public static Language getEnglishLanguage() {
        return new Language("en", "English");
    }

    /**
     * Starts with a bidding timeout threshold of 5 and both counters at zero.
     */
    public static Gamification getDefaulGemification() {
        Gamification gamification = new Gamification();
        gamification.setBiddingTimeOutThreshold(5);
        gamification.setCurrentBiddngTimeOut(0);
        gamification.setCurrentUnsuccessBid(0);
        return gamification;
    }
}
