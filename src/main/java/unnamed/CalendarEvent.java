/*
 * A plain holder for one calendar event. CalendarHelper.queryEvents fills it, and
 * CalendarHelper.insertEvent reads it through the getters.
 */
package unnamed;

/**
 * One calendar event as CalendarHelper inserts and queries it: times in ms, advanceTime the
 * reminder lead in minutes, rRule the recurrence rule (e.g. "FREQ=DAILY;INTERVAL=1").
 */
public class CalendarEvent {

    public String title;
    public String description;
    public String eventLocation;
    public long start;
    public long end;
    /**
     * Written as the reminder's lead in minutes on insert; events read back by queryEvents always
     * carry 0 here.
     */
    public int advanceTime;
    /**
     * When null, insertEvent stores a fixed end time; when set, it stores this rule with a
     * duration instead of an end.
     */
    public String rRule;

    public CalendarEvent(String title, String description, String eventLocation, long start, long end, int advanceTime, String rRule) {
        this.title = title;
        this.description = description;
        this.eventLocation = eventLocation;
        this.start = start;
        this.end = end;
        this.advanceTime = advanceTime;
        this.rRule = rRule;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getEventLocation() {
        return eventLocation;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public int getAdvanceTime() {
        return advanceTime;
    }

    public String getRRule() {
        return rRule;
    }
}
