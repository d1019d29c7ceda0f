/*
 * Names the pages a start-point request can come from, as string constants. The nested annotation
 * has source retention only, so it is dropped at compile time.
 */
package com.sdk.poibase.model.startpoint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PageName {

    public static final String MAIN_PAGE = "main_page";
    public static final String PICKUP_CONFIRM_PAGE = "pickup_confirm_page";
    public static final String SUG_REC_PAGE = "sug_rec_page";
    public static final String PRICE_CONFIRM_PAGE = "price_confirm_page";

    @Retention(RetentionPolicy.SOURCE)
    public @interface PageNameDef {
    }

}
