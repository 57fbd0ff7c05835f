package com.ralvoro.port.link;

/**
 * Module port link that also drives a 1-channel infrared carrier.
 */
public  class InfraredLink extends ModuleLink {

	/**
	 * \if english @brief Constructor function, please specify the port parameter @endif \if chinese @brief 构造函数，需要指定串口参数 @endif
	 */
	public InfraredLink(int port) {
		super(port);


	}

	/**
	 * \if english @brief Close the link @endif \if chinese @brief 关闭连接 @endif
	 */
	@Override
	public void close() {
		try {
			// Carrier shutdown errors are ignored so the port still closes.
			ModuleDriver.getInstance().disableCarrier(1);

		}
		catch (Exception e) {
		}
		super.close();
	}

	@Override
	public boolean open(String devID) {
		boolean ret = false;
		try {
			ret = super.open(devID);
			if (ret == false) {
				return false;
			}

			// Carrier on channel 1 at 38000 Hz with 50 as the last argument; the open fails if
			// this fails, leaving the port open.
			ret = ModuleDriver.getInstance().enableCarrier(1, 38000, 50);


		}
		catch (Exception e) {

			return false;
		}
		if (ret == false) {
			return false;
		}
		return true;
	}

}
