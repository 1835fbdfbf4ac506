package callbacks;

import com.pritador.project.os.PlayGames;

/**
 * Takes the get-bazar-games reply to PlayGames.showBazarGames, which fills the games grid. The
 * bazar-days reply goes to PlayGamesBazarCallback, which reads it into the days label.
 */
public class BazarGamesCallback extends BodyCallback {
    public final PlayGames games;

    public BazarGamesCallback(PlayGames games) {
        super("PlayGames");
        this.games = games;
    }

    @Override
    protected void handle(String body) {
        PlayGames.showBazarGames(games, body);
    }
}
