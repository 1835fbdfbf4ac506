/*
 * A mutable holder of three strings, each set and read through its own accessor without checks, so
 * any field stays null until its setter runs.
 */
package com.pritador.project.os.pojo;

/** One game of a bazar's games grid, from the gamelist of get-bazar-games. */
public class BazarGamesModel {

    private String bazarName;
    private String gameName;
    private String optional;

    public String getBazarName() {
        return bazarName;
    }

    public void setBazarName(String bazarName) {
        this.bazarName = bazarName;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getOptional() {
        return optional;
    }

    public void setOptional(String optional) {
        this.optional = optional;
    }
}
