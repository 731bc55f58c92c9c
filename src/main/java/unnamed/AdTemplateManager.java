/*
 * Keeps one shared table from template names to AdTemplate objects, reached through getInstance
 * and the Singleton holder; getAds resolves a name to that template's ad request list.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdTemplateManager {
    public static final Singleton<AdTemplateManager> instanceHolder = new AdTemplateManagerSingleton();
    public Map<String, AdTemplate> templates;

    public AdTemplateManager(AdTemplateManagerSingleton singleton) {
        this();
    }

    public static AdTemplateManager getInstance() {
        return instanceHolder.get();
    }

    public AdTemplateManager() {
        this.templates = new HashMap<>();
        this.templates.put("游戏加载模板插屏", new GameLoadingInterstitialTemplate());
    }

    public List<AdRequest> getAds(String key) {
        AdTemplate template = this.templates.get(key);
        // Unknown names give null rather than an empty list, so callers must check.
        if (template == null) {
            return null;
        }
        return template.getAdRequests();
    }
}
