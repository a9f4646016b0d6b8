/*
 * Holds one process-wide contact list in a static field, created lazily by getContactsList and
 * replaceable through setContactsList; add and remove synchronize on the class and act on the
 * field directly.
 */
package zq.com.swato_yg.qrcode;

import java.util.ArrayList;
import java.util.List;

//存放联系人数据的类
public class ContactsModel{

	public static List<ContactsInfo> contactsList;
	
	public static List<ContactsInfo> getContactsList() {
		if(contactsList==null) contactsList=new ArrayList<ContactsInfo>();
		return contactsList;
	}
	public static void setContactsList(List<ContactsInfo> _contactsList) {
		contactsList=_contactsList;
	}
	public static synchronized void addContacts(ContactsInfo contacts)
	{
		contactsList.add(contacts);
	}
	public static synchronized void removeContacts(ContactsInfo Contact)
	{
		contactsList.remove(Contact);
	}
}
