/*
 * Carries a tab position as an event object with one public field.
 */
package com.rennelia.app.fragment.event;

public class TabSelectedEvent {

    public int position;

    public TabSelectedEvent(int position) {
        this.position = position;
    }
}
