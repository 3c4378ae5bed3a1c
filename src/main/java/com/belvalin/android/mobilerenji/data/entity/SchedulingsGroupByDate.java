/*
 * Pairs a Groups label with a generic list of schedulings; T is never inspected.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.util.List;

public class SchedulingsGroupByDate<T> {

    private String Groups;
    private List<T> Schedulings;

    public String getGroups() {
        return Groups;
    }

    public void setGroups(String Groups) {
        this.Groups = Groups;
    }

    public List<T> getSchedulings() {
        return Schedulings;
    }

    public void setSchedulings(List<T> Schedulings) {
        this.Schedulings = Schedulings;
    }

    public SchedulingsGroupByDate() {
    }

    @Override
    public String toString() {
        // Schedulings is printed through List.toString, which calls each element's toString; a
        // null list prints as null.
        return "SchedulingsGroupByDate{" +
                "Groups='" + Groups + '\'' +
                ", Schedulings=" + Schedulings +
                '}';
    }
}
