package app.chat

import com.google.android.exoplayer2.Player

/**
 * Keeps the video players of a chat list's rows: they are paused together when the screen pauses,
 * and those that were playing start again when it resumes.
 */
class MediaPlayerController {

    private val players = LinkedHashSet<Player>()
    private val pausedPlayers = HashSet<Player>()

    fun register(player: Player) {
        players.add(player)
    }

    fun unregister(player: Player) {
        players.remove(player)
        pausedPlayers.remove(player)
    }

    fun pause() {
        for (player in players) {
            if (player.isPlaying) {
                pausedPlayers.add(player)
                player.pause()
            }
        }
    }

    fun resume() {
        for (player in pausedPlayers) {
            player.play()
        }
        pausedPlayers.clear()
    }
}
