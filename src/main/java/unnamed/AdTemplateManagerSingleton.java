/*
 * Supplies the create step of Singleton: a new AdTemplateManager that receives this holder.
 */
package unnamed;

/**
 * Builds the one AdTemplateManager on first use.
 */
public class AdTemplateManagerSingleton extends Singleton<AdTemplateManager> {
    @Override
    public AdTemplateManager create() {
        return new AdTemplateManager(this);
    }
}
