/*
 * A named task that reuses LoadRecommendTask.fetch with an empty last-played game and the scene as
 * cache key; the numeric sceneId only shapes the task name, e.g. loadScene_3.
 */
package unnamed;

/**
 * Asks for the games of a scene and keeps them under the scene's name.
 */
public final class LoadSceneTask implements ErrorReporter.RunnableTask {
    public final String scene;
    public final int sceneId;

    public LoadSceneTask(String scene, int sceneId) {
        this.scene = scene;
        this.sceneId = sceneId;
    }

    @Override
    public String getTaskName() {
        return "loadScene_" + sceneId;
    }

    @Override
    public void run() {
        LoadRecommendTask.fetch(scene, "", scene);
    }
}
