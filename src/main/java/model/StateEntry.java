package model;

/** A state of the state-list reply: its id and its name. */
public class StateEntry {
    public String id;
    public String name;

    public StateEntry(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
