/*
 * Names the three kinds of change: create, update and delete.
 */
package de.fenrorel.translation.domain.event;

public enum EventType {
    CREATE,
    UPDATE,
    DELETE
}
