package app.models;

/** One star line bazar of starline-bazar-list. */
public class BazarModel {

    public final String id, bazar;

    public BazarModel(String id, String bazar) {
        this.id = id;
        this.bazar = bazar;
    }
}
