package soldadex.robo;

/**
 * Fehler beim Zugriff auf das Robo Interface; der Text sagt, was misslang.
 */
public class FishFaceException extends RuntimeException {
   public FishFaceException(String text) {
      super(text);
   }
}
