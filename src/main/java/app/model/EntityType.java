package app.model;

import app.race.ui.ContextUtils;

public enum EntityType {
    APP_USER, OTHER_USER, SHOW, CHAT, SURVEY, LINK, TIMETABLE, WEB_PAGE, PURCHASED_ITEM_COLLECTION, TICKET_COLLECTION, SHOP_PRODUCT, WEB_WIDGET, LINKEDIN, CAROUSEL, HEADING, SHOW_HEADER;

    public final int code;

    {
        // Each constant takes the next value of a shared static counter, so codes are sequential
        // only if nothing else draws from it first.
        this.code = ContextUtils.nextId++;
    }
}
