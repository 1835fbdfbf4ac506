package model;

/** A city of the city-list reply. */
public class City {
    public String name;

    public City(String name) {
        this.name = name;
    }
}
