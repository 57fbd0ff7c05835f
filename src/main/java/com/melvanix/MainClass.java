/*
 * Runs a console menu that reads whitespace-separated tokens from standard input and picks an
 * action by the first digit each token contains. The same instance is passed to
 * RFIDReader.StartSearchDevice as its ISearchDevice, and its IAsynchronousMessage callbacks print
 * tags, logs and debug text. Option 3 starts the device search, 4 stops it, 5 lists local network
 * interfaces with their IPv4 addresses, and 9 exits; 1, 2, 6, 7 and 8 do nothing.
 */
package com.melvanix;

import com.melvanix.Interface.IAsynchronousMessage;
import com.melvanix.Interface.ISearchDevice;
import com.melvanix.Models.Device_Model;
import com.melvanix.Models.Tag_Model;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Scanner;

public class MainClass  implements IAsynchronousMessage,ISearchDevice {

	
	/**
	 * Holds the ID most recently passed to PortConnecting; it starts empty until that callback
	 * runs.
	 */
	static String connectID="";
	public static void main(String[] args) {
		try {
			
			Scanner input = new Scanner(System.in);
			MainClass mainclass=new MainClass();
			
			while (true) {
				System.out.println("输入1开始读标签，输入2停止,输入3写入EPC为“1234” ,输入9断开连接退出应用。  输入6测试");
				String readinput = input.next();
				// indexOf tests containment, so the branch order decides ties: the token "31"
				// matches "1" first and does nothing.
				if (readinput.indexOf("1")>=0) {
					
				}else if (readinput.indexOf("2")>=0) {
					
				}else if (readinput.indexOf("3")>=0) {
					
					// Registers this instance as the listener for the search.
					if (RFIDReader.StartSearchDevice(mainclass)) {
						System.out.println("OK");
					}else{
						System.out.println("failure");
					}
					
				}else if (readinput.indexOf("4")>=0) {
					
					RFIDReader.StopSearchDevice();
					
				}else if (readinput.indexOf("5")>=0) {
					
					try {
						Enumeration<NetworkInterface> nifs = NetworkInterface.getNetworkInterfaces();

					    while (nifs.hasMoreElements()) {
					        NetworkInterface nif = nifs.nextElement();
					        
					        System.out.println(nif.toString());
					        
					        // Prints MTU, then the loopback, point-to-point, up and virtual flags.
					        System.out.println( nif.getMTU()+ " "+ nif.isLoopback()+ " "+ nif.isPointToPoint()+ " "+ nif.isUp()+ " "+ nif.isVirtual());
					        
					        
					        for (InterfaceAddress ifAddr : nif.getInterfaceAddresses()) {
					            // Only IPv4 addresses are printed
					            if( ifAddr.getAddress() instanceof Inet4Address){
					            	
					            Inet4Address addr4=(Inet4Address)ifAddr.getAddress();
					            
					            System.out.println(addr4.getHostAddress());
					            System.out.println(addr4.isLinkLocalAddress() +" "+ addr4.isLoopbackAddress()+" "+addr4.isMCGlobal() +" "+addr4.isMulticastAddress() );
					            
					            }
					        }
					    }
					} catch (IOException ioe) {
					}
					
				}else if (readinput.indexOf("6")>=0) {
					
				}else if (readinput.indexOf("7")>=0) {
					
					
				}else if (readinput.indexOf("8")>=0) {
					
					
				}else if (readinput.indexOf("9")>=0) {
					
					// Leaving the loop lets main return.
					break;
				}
			}
		} catch (Exception e) {
			// Any exception thrown inside the loop ends the menu after this message.
			System.out.println("发生异常：" + e.getMessage());
		}
	}

	
	
	@Override
	public void OutPutTags(Tag_Model model) {
		System.out.println("EPC："+model._EPC+" ANTNUM："+model._ANT_NUM);
		
	}

	@Override
	public void WriteDebugMsg(String msg) {
		System.out.println("调试信息：     "+msg);		
	}

	@Override
	public void WriteLog(String msg) {
		System.out.println("日志信息：     "+msg);
	}

	@Override
	public void PortConnecting(String connectID) {
		System.out.println(connectID);
		// The class prefix is needed because the parameter shadows the static field.
		MainClass.connectID=connectID;
	}
	
	@Override
	public void PortClosing(String ConnectID){		
	}

	@Override
	public void DeviceInfo(Device_Model model) {
		System.out.println(model._IP);
		
	}

	@Override
	public void DebugMsg(String msg) {
		System.out.println(msg);
		
	}

	@Override
	public void GPIControlMsg(int gpi_num, int state, int logic) {
		
		
	}

	@Override
	public void OutPutScanData(byte[] data) {
		
	}



	@Override
	public void OutPutTagsOver() {
		
	}


}
