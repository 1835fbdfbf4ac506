package com.pritador.project.os.pojo;

/** The rate (bhav) of one game type, from games-bhav. */
public class BhavResponse {

    private final String game, bhav;

    public BhavResponse(String game, String bhav) {
        this.game = game;
        this.bhav = bhav;
    }

    public String getGame() {
        return game;
    }

    public String getBhav() {
        return bhav;
    }
}
