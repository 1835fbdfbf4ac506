package com.pritador.project.os.DataModel;

/** The JSON body of get-ssg-game-list and fancy-game: the user the game provider logs in. */
public class Root {
    public String dp_id;

    public Root(String dp_id) {
        this.dp_id = dp_id;
    }
}
