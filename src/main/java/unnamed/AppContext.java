package unnamed;

/**
 * The game SDK's global settings under the name its login and report code uses.
 */
public class AppContext extends AppContextHolder {
}
