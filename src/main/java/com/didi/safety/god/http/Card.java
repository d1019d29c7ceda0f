package com.didi.safety.god.http;

/** A card (document) to capture, as the safety server lists it. */
public class Card {
    private String cardName;

    public String getCardName() {
        return cardName;
    }
}
