/*
 * Keeps the home page's message cards in insertion order, keyed so that each key holds at most one
 * card. Every method locks the shared instance.
 */
package com.didi.sdk.business.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The message cards shown on the home page, by key: a module shows or hides its card here.
 */
public class HomeMsgCardManager {

    private static final HomeMsgCardManager INSTANCE = new HomeMsgCardManager();

    private final Map<String, Card> mCards = new LinkedHashMap<>();

    public static HomeMsgCardManager getInstance() {
        return INSTANCE;
    }

    public synchronized void showCard(String key, int type, int subType, String title, String content,
                                      String omegaKey, String button, String buttonClick, boolean closable) {
        Card card = new Card();
        card.key = key;
        card.type = type;
        card.subType = subType;
        card.title = title;
        card.content = content;
        card.omegaKey = omegaKey;
        card.button = button;
        card.buttonClick = buttonClick;
        card.closable = closable;
        // Putting an existing key replaces its card but keeps its place in the LinkedHashMap's
        // order.
        mCards.put(key, card);
    }

    public synchronized void hideCard(String key, int type, int subType, String cardId) {
        Card card = mCards.get(key);
        // Removes the card only if type and subType match the stored one; a mismatch or an unknown
        // key leaves the map unchanged.
        if (card != null && card.type == type && card.subType == subType) {
            mCards.remove(key);
        }
    }

    public synchronized List<Card> getCards() {
        // A copy, so callers can iterate without the lock; the Card objects themselves are shared.
        return new ArrayList<>(mCards.values());
    }

    public static class Card {
        public String key;
        public int type;
        public int subType;
        public String title;
        public String content;
        public String omegaKey;
        public String button;
        public String buttonClick;
        public boolean closable;
    }
}
