/*
 * Task named pullMembershipData that requests the member info and passes the result to a
 * MembershipDataCallback.
 */
package unnamed;

/**
 *  Label: 获取用户的会员信息
 */
public final class PullMembershipTask implements ErrorReporter.RunnableTask {
   @Override
   public void run() {
      MemberInfoManager.requestMemberInfo(new MembershipDataCallback(this));
   }

   @Override
   public String getTaskName() {
      return "pullMembershipData";
   }
}
