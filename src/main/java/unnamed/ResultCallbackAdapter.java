/*
 * Queue consumer that casts each event to DbRecord and passes non-null records to
 * ReportManager.handleEvent; an event of any other type fails the cast.
 */
package unnamed;

public final class ResultCallbackAdapter implements AsyncEventQueue.Consumer {
  private final ReportManager host;

  ResultCallbackAdapter(ReportManager host) {
    this.host = host;
  }

  @Override
  public final void accept(final Object event) {
    final DbRecord eventBean = (DbRecord) event;
    if (eventBean != null) {
      ReportManager.handleEvent(host, eventBean);
    }
  }
}
