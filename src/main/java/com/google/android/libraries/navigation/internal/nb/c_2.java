/*
 * Holds six base parameters of an event as an immutable value, read through the ad_2 accessors a()
 * to f(). The constructor rejects null for the account, the client event id and the elapsed time,
 * while the logical parent id and the foreground segment id may be null. equals and hashCode both
 * use all six fields, so instances with equal values behave alike as map keys.
 */
package com.google.android.libraries.navigation.internal.nb;

final class c_2 extends ad_2 {
   private final com.google.android.libraries.navigation.internal.ix.e gmmAccount;
   private final int sequenceId;
   private final String clientEventId;
   private final String logicalParentId;
   /**
    * Boxed and nullable. equals compares it with Integer.equals, so two separate Integer objects
    * holding the same number count as equal.
    */
   private final Integer foregroundSegmentId;
   private final com.google.android.libraries.navigation.internal.ms.c_2 elapsedTimeSinceBoot;

   /**
    * The checks run in field order, so with both gmmAccount and clientEventId null the message
    * names gmmAccount. sequenceId is a primitive and needs no check.
    */
   public c_2(com.google.android.libraries.navigation.internal.ix.e gmmAccount, int sequenceId, String clientEventId, String logicalParentId, Integer foregroundSegmentId, com.google.android.libraries.navigation.internal.ms.c_2 elapsedTimeSinceBoot) {
      if (gmmAccount == null) {
         throw new NullPointerException("Null gmmAccount");
      }
      this.gmmAccount = gmmAccount;
      this.sequenceId = sequenceId;
      if (clientEventId == null) {
         throw new NullPointerException("Null clientEventId");
      }
      this.clientEventId = clientEventId;
      this.logicalParentId = logicalParentId;
      this.foregroundSegmentId = foregroundSegmentId;
      if (elapsedTimeSinceBoot == null) {
         throw new NullPointerException("Null elapsedTimeSinceBoot");
      }
      this.elapsedTimeSinceBoot = elapsedTimeSinceBoot;
   }

   @Override
   public final boolean equals(Object obj) {
      String string;
      Integer num;
      if (obj == this) {
         return true;
      }
      // Any ad_2 can be equal, not only a c_2, because the other object's fields are read through
      // its accessors. A null logicalParentId or foregroundSegmentId is equal only to null.
      if (obj instanceof ad_2) {
         ad_2 other = (ad_2) obj;
         if (this.gmmAccount.equals(other.b()) && this.sequenceId == other.a() && this.clientEventId.equals(other.e()) && ((string = this.logicalParentId) == null ? other.f() == null : string.equals(other.f())) && ((num = this.foregroundSegmentId) == null ? other.d() == null : num.equals(other.d())) && this.elapsedTimeSinceBoot.equals(other.c())) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // Each step XORs in a field's hash and multiplies by 1000003 in int arithmetic, which wraps
      // on overflow; null fields add 0. For example, if gmmAccount hashes to 0, the first step
      // gives 0 ^ 1000003 = 1000003 before the multiply.
      int iHashCode = (((((this.gmmAccount.hashCode() ^ 1000003) * 1000003) ^ this.sequenceId) * 1000003) ^ this.clientEventId.hashCode()) * 1000003;
      String str = this.logicalParentId;
      int iHashCode2 = (iHashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
      Integer num = this.foregroundSegmentId;
      return ((iHashCode2 ^ (num != null ? num.hashCode() : 0)) * 1000003) ^ this.elapsedTimeSinceBoot.hashCode();
   }

   @Override
   public final String toString() {
      // A null logicalParentId or foregroundSegmentId appears as the text null, because
      // StringBuilder.append writes nulls that way.
      String string = String.valueOf(this.gmmAccount);
      int i = this.sequenceId;
      String str = this.clientEventId;
      String str2 = this.logicalParentId;
      Integer num = this.foregroundSegmentId;
      String string2 = String.valueOf(this.elapsedTimeSinceBoot);
      StringBuilder sb = new StringBuilder("Ue3EventBaseParams{gmmAccount=");
      sb.append(string);
      sb.append(", sequenceId=");
      sb.append(i);
      sb.append(", clientEventId=");
      sb.append(str);
      sb.append(", logicalParentId=");
      sb.append(str2);
      sb.append(", foregroundSegmentId=");
      sb.append(num);
      sb.append(", elapsedTimeSinceBoot=");
      sb.append(string2);
      sb.append("}");
      return sb.toString();
   }

   /**
    * The accessor letters map as follows: a is sequenceId, b gmmAccount, c elapsedTimeSinceBoot, d
    * foregroundSegmentId, e clientEventId and f logicalParentId. equals relies on this mapping
    * when it reads another ad_2.
    */
   @Override
   public final int a() {
      return this.sequenceId;
   }

   @Override
   public final com.google.android.libraries.navigation.internal.ix.e b() {
      return this.gmmAccount;
   }

   @Override
   public final com.google.android.libraries.navigation.internal.ms.c_2 c() {
      return this.elapsedTimeSinceBoot;
   }

   @Override
   public final Integer d() {
      return this.foregroundSegmentId;
   }

   @Override
   public final String e() {
      return this.clientEventId;
   }

   @Override
   public final String f() {
      return this.logicalParentId;
   }
}
