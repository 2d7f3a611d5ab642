/*
 * Sorts ContactData by sort key. Every key must be non-null, because equals is called on it, and
 * both arguments must be ContactData.
 */
package com.ralvalix.phone.contact;

import java.util.Comparator;

// Orders by sort key, with "@" placed first and "#" placed last.
public final class ContactComparator implements Comparator {

    @Override
    public final int compare(Object object, Object object1) {
        ContactData contact1 = (ContactData) object;
        ContactData contact2 = (ContactData) object1;
        if (contact1.getSortKey().equals(contact2.getSortKey())) {
            return 0;
        }
        // Checked in order: if the first key is "@" or the second is "#", the result is -1.
        // Otherwise, if the first is "#" or the second is "@", it is 1. For example, ("#","A")
        // gives 1, while ("B","A") falls through to compareTo.
        if (!contact1.getSortKey().equals("@") && !contact2.getSortKey().equals("#")) {
            if (!contact1.getSortKey().equals("#") && !contact2.getSortKey().equals("@")) {
                return contact1.getSortKey().compareTo(contact2.getSortKey());
            } else {
                return 1;
            }
        } else {
            return -1;
        }
    }

}
